/*
 * Resolves resource names to integer resource ids at runtime for ten resource types, using
 * Resources.getIdentifier within the app's own package. Every method shares the static
 * paramContext and fills it from App.getmAppContext() on first use. Callers such as CheckUtils
 * pass a name like "register_telephone_nonull" and receive the id to hand to other APIs.
 */
package com.priteria.communitycollection.utils;

import android.content.Context;

import com.priteria.communitycollection.ui.App;

public class CPResourceUtil {

    /**
     * Shared by every getter and filled lazily on the first call that finds it null. It is public,
     * so code may assign a context before any call. Once non-null, these methods never replace it.
     */
    public static Context paramContext = null;

    /**
     * getIdentifier returns 0 when no resource with that name and type exists. For example,
     * getLayoutId("no_such_layout") yields 0 rather than throwing.
     */
    public static int getLayoutId(String resourceName) {
        if(paramContext == null)
        {
            paramContext = App.getmAppContext();
        }

        // The package name comes from the same context, so lookups stay within the application's
        // package.
        return paramContext.getResources().getIdentifier(resourceName, "layout",
                paramContext.getPackageName());
    }

    /**
     * Resolves the same way as getLayoutId, with type "string".
     */
    public static int getStringId(String resourceName) {
        if(paramContext == null)
        {
            paramContext = App.getmAppContext();
        }

        return paramContext.getResources().getIdentifier(resourceName, "string",
                paramContext.getPackageName());
    }

    public static int getDrawableId(String resourceName) {
        if(paramContext == null)
        {
            paramContext = App.getmAppContext();
        }

        return paramContext.getResources().getIdentifier(resourceName, "drawable",
                paramContext.getPackageName());
    }

    public static int getStyleId(String resourceName) {
        if(paramContext == null)
        {
            paramContext = App.getmAppContext();
        }

        return paramContext.getResources().getIdentifier(resourceName, "style",
                paramContext.getPackageName());
    }

    /**
     * Looks up view ids declared with "@+id/..."; 0 if the name is unknown.
     */
    public static int getId(String resourceName) {
        if(paramContext == null)
        {
            paramContext = App.getmAppContext();
        }

        return paramContext.getResources().getIdentifier(resourceName, "id",
                paramContext.getPackageName());
    }

    public static int getColorId(String resourceName) {
        if(paramContext == null)
        {
            paramContext = App.getmAppContext();
        }

        return paramContext.getResources().getIdentifier(resourceName, "color",
                paramContext.getPackageName());
    }

    public static int getArrayId(String resourceName) {
        if(paramContext == null)
        {
            paramContext = App.getmAppContext();
        }

        return paramContext.getResources().getIdentifier(resourceName, "array",
                paramContext.getPackageName());
    }

    /**
     * The name is the raw file's name without its extension, as Android stores it.
     */
    public static int getRawId(String resourceName) {
        if(paramContext == null)
        {
            paramContext = App.getmAppContext();
        }

        return paramContext.getResources().getIdentifier(resourceName, "raw",
                paramContext.getPackageName());
    }

    public static int getDimenId(String resourceName) {
        if(paramContext == null)
        {
            paramContext = App.getmAppContext();
        }

        return paramContext.getResources().getIdentifier(resourceName, "dimen",
                paramContext.getPackageName());
    }

    /**
     * Uses the same lazy-context pattern as the other getters; 0 if absent.
     */
    public static int getAnimId(String resourceName) {
        if(paramContext == null)
        {
            paramContext = App.getmAppContext();
        }

        return paramContext.getResources().getIdentifier(resourceName, "anim",
                paramContext.getPackageName());
    }
}
