package com.dalroza.engine;

import java.util.Random;

public class Rnd {
	
		static Random _rnd = new Random();
	
		/**
		 * Returns Min to Max inclusive, each value equally likely: r stays below 1, so the cast
		 * never reaches Max + 1. For example, Min 2 and Max 5 gives 2 to 5.
		 */
		public static int GetInt ( int Min, int Max ) {
			double r = (Rnd._rnd.nextDouble ( ));
			return  (int) ((Max-Min+1) * r ) + Min;
		}

		/**
		 * The result stays within Min..Max, so casting back to byte keeps it.
		 */
		public static byte Getbyte ( byte Min, byte Max ) {
			return (byte) Rnd.GetInt ( Min, Max );
		}

		public static boolean GetBinary ( ){
			return  ( Rnd._rnd.nextDouble ( ) >= 0.5 );
		}

		public static double GetDouble ( ) {
			return Rnd._rnd.nextDouble();
		}

		
		public static double GetDouble ( double Min, double Max ) {
			return ( Max - Min ) * Rnd._rnd.nextDouble() + Min;
		}
		
		public static float GetFloat ( float Min, float Max ) {
			return ( Max - Min ) * (float)Rnd._rnd.nextDouble() + Min;
		}
}
