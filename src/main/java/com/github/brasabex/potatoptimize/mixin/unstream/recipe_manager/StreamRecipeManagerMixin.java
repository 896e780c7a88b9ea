/*
 * Replaces stream-based lookups of class_1863 with plain loops over the per-type map from
 * method_17717, and implements StreamlessRecipeManagerInterface by flattening field_9023. values()
 * and keys() concatenate the inner maps in outer-map order. Single-match lookups return the first
 * hit in map iteration order. method_17877 gathers every match and then sorts it.
 */
package com.github.brasabex.potatoptimize.mixin.unstream.recipe_manager;

import com.github.brasabex.potatoptimize.utils.interfaces.StreamlessRecipeManagerInterface;
import com.llamalad7.mixinextras.sugar.Local;
import com.mojang.datafixers.util.Pair;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import net.minecraft.class_1263;
import net.minecraft.class_1860;
import net.minecraft.class_1863;
import net.minecraft.class_1937;
import net.minecraft.class_2960;
import net.minecraft.class_3956;
import net.minecraft.class_8786;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1863.class)
public abstract class StreamRecipeManagerMixin implements StreamlessRecipeManagerInterface {
    @Shadow private Map<class_3956<?>, Map<class_2960, class_8786<?>>> field_9023;

    @Shadow protected abstract <C extends class_1263, T extends class_1860<C>> Map<class_2960, class_8786<T>> method_17717(class_3956<T> type);

    @Override
    public List<class_8786<?>> values() {
        // A new list is built on each call. An empty field_9023, or empty inner maps, yields an
        // empty list.
        List<class_8786<?>> allRecipes = new ArrayList<>();
        for (Map<class_2960, class_8786<?>> innerMap : field_9023.values()) {
            allRecipes.addAll(innerMap.values());
        }
        return allRecipes;
    }

    @Override
    public List<class_2960> keys() {
        List<class_2960> allKeys = new ArrayList<>();
        for (Map<class_2960, class_8786<?>> innerMap : field_9023.values()) {
            allKeys.addAll(innerMap.keySet());
        }
        return allKeys;
    }

    // Finds the first matching recipe with a plain loop instead of a stream
    @Overwrite
    public <C extends class_1263, T extends class_1860<C>> Optional<class_8786<T>> method_8132(class_3956<T> type, C inventory, class_1937 world) {
        // The first recipe whose comp_1933().method_8115 accepts the inventory and world wins.
        // Later recipes are not checked, and Optional.empty() is returned when none match.
        for (class_8786<T> recipe : method_17717(type).values()) {
            if (recipe.comp_1933().method_8115(inventory, world)) {
                return Optional.of(recipe);
            }
        }
        return Optional.empty();
    }

    @Inject(method = "getFirstMatch(Lnet/minecraft/recipe/RecipeType;Lnet/minecraft/inventory/Inventory;Lnet/minecraft/world/World;Lnet/minecraft/util/Identifier;)Ljava/util/Optional;", at = @At(value = "INVOKE", target = "Ljava/util/Map;entrySet()Ljava/util/Set;", shift = At.Shift.BEFORE), cancellable = true)
    private <C extends class_1263, T extends class_1860<C>> void injectToRemoveStream(class_3956<T> type, C inventory, class_1937 world, class_2960 identifier, CallbackInfoReturnable<Optional<Pair<class_2960, class_8786<T>>>> cir, @Local(ordinal = 0) Map<class_2960, class_8786<T>> map) {
       for (Map.Entry<class_2960, class_8786<T>> entry : map.entrySet()) {
           if (entry.getValue().comp_1933().method_8115(inventory, world)) {
               cir.setReturnValue(Optional.of(Pair.of(entry.getKey(), entry.getValue())));
               return;
           }
       }
       cir.setReturnValue(Optional.empty());
    }


    // Collects all matching recipes with a plain loop, sorted by result translation key
    @Overwrite
    public <C extends class_1263, T extends class_1860<C>> List<class_8786<T>> method_17877(class_3956<T> type, C inventory, class_1937 world) {
        List<class_8786<T>> matches = new ArrayList<>();
        for (class_8786<T> recipe : method_17717(type).values()) {
            if (recipe.comp_1933().method_8115(inventory, world)) {
                matches.add(recipe);
            }
        }
        // List.sort is stable, so recipes with equal keys keep their map order. The comparator
        // recomputes method_8110 with world.method_30349() for every comparison.
        matches.sort(Comparator.comparing((recipe) -> recipe.comp_1933().method_8110(world.method_30349()).method_7922()));
        return matches;
    }
}
