/*
 * Builds a "/package/type/entry" path for a resource id by asking the context's Resources for each
 * of the three names.
 */
package com.priteria.communitycollection.utils;

import android.content.Context;
import android.content.res.Resources;

public class DrawableUitl {

  public static String getDrawablePath(Context context, int id) {
      Resources r = context.getResources();
      String uriPath = "/" + r.getResourcePackageName(id) + "/" + r.getResourceTypeName(id) + "/" + r.getResourceEntryName(id);
      return uriPath;
  }

}
