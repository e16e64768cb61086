/*
 * Reads cached longitude and latitude as strings. Both getters follow one rule: no cache gives an
 * empty string, and an absent key gives null.
 */
package com.priteria.communitycollection.utils;

import com.priteria.communitycollection.cache.MemoryCache;

public class LocationUtils {
	
	public static String getLongitude(MemoryCache instances){
		String value = "";
		
		if(null != instances){
			if(null != instances.getValue("longitude")){
				// Concatenating with an empty string turns any stored object into its string form.
				value = ""+instances.getValue("longitude");
			}else{
				value = null;
			}
		}else{
			value = "";
		}
		
		return value;
	}
	
	
	public static String getLATITUDE(MemoryCache instances){
		String value = "";
		
		if(null != instances){
			if(null !=instances.getValue("latitude")){
				value = ""+instances.getValue("latitude");
			}else{
				value = null;
			}
		}else{
			value = "";
		}
		
		return value;
	}

}
