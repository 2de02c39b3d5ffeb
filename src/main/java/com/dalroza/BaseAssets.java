/*
 * Builds a libGDX AssetManager and a resolution-aware file resolver, both held in static fields,
 * and looks assets up only once the manager reports them loaded. The constructor creates both
 * statics and then calls the setLoaders and load hooks, which are empty here. Each new instance
 * replaces the manager and resolver that every static caller sees.
 */
package com.dalroza;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.resolvers.InternalFileHandleResolver;
import com.badlogic.gdx.assets.loaders.resolvers.ResolutionFileResolver;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class BaseAssets {

	public static ResolutionFileResolver resolver;

	public static AssetManager manager;

	public BaseAssets() {
		ResolutionFileResolver.Resolution low = new ResolutionFileResolver.Resolution(
				480, 854, ".480x854");
		InternalFileHandleResolver internalResolver = new InternalFileHandleResolver();
		ResolutionFileResolver.Resolution high = new ResolutionFileResolver.Resolution(
				720, 1280, ".720x1280");

		resolver = new ResolutionFileResolver(internalResolver, new ResolutionFileResolver.Resolution[] {
				low, high });
		manager = new AssetManager();
		setLoaders();
		load();
	}
	
	public void Choose(){
		System.out.println(resolver.resolve("data/atlas.Atlas"));
	}
	
	public void setLoaders(){
	}

	/**
	 * Returns null instead of throwing while the atlas is not loaded yet. manager must exist
	 * first, so a BaseAssets instance has to be constructed before this is called.
	 */
	public static TextureAtlas getTextureAtlas(String address) {
		TextureAtlas atlas = null;
		if (manager.isLoaded(address))
			atlas = manager.get(address, TextureAtlas.class);
		return atlas;
	}

	public static TextureRegion getTextureRegion(String address) {
		TextureRegion texture = null;
		if (manager.isLoaded(address))
			texture = manager.get(address, TextureRegion.class);
		return texture;
	}

	public void load() {
	}

	public void unLoad() {
	}

	public void setResources(){}


}
