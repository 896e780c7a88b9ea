/*
 * Returns class_8786 entries and their class_2960 keys as plain lists.
 */
package com.github.brasabex.potatoptimize.utils.interfaces;

import java.util.List;

import net.minecraft.*;

public interface StreamlessRecipeManagerInterface {
    List<class_8786<?>> values();

    List<class_2960> keys();
}
