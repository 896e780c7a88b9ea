/*
 * Replaces method_30027 of class_1863 so it copies the values of the map returned by method_17717
 * for the given type into a new ArrayList. Callers get a fresh list, so changing it leaves that
 * map untouched.
 */
package com.github.brasabex.potatoptimize.mixin.logic.recipe_manager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.class_1263;
import net.minecraft.class_1860;
import net.minecraft.class_1863;
import net.minecraft.class_2960;
import net.minecraft.class_3956;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;
import org.spongepowered.asm.mixin.Shadow;

@Mixin(class_1863.class)
public abstract class RecipeManagerMixin {
    @Shadow protected abstract <C extends class_1263, T extends class_1860<C>> Map<class_2960, T> method_17717(class_3956<T> type);


    // Returns every recipe of the given type
    @Overwrite
    public <C extends class_1263, T extends class_1860<C>> List<T> method_30027(class_3956<T> type) {
        // List order follows the iteration order of the map's values.
        return new ArrayList<>(method_17717(type).values());
    }
}
