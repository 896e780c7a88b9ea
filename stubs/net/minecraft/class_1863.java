// Stand-in for RecipeManager; the mod replaces what returns null.
package net.minecraft;

import com.mojang.datafixers.util.Pair;
import java.util.*;

public class class_1863 {
    private Map<class_3956<?>, Map<class_2960, class_8786<?>>> field_9023;
    public class_1863(Map<class_3956<?>, Map<class_2960, class_8786<?>>> recipes) { field_9023 = recipes; }
    private <T extends class_1860<?>> Map<class_2960, class_8786<T>> method_17717(class_3956<T> type) { return (Map) field_9023.getOrDefault(type, Map.of()); }
    /**
     * These four bodies return null, where the game returns a list or an Optional and never null.
     */
    public <T extends class_1860<?>> List<class_8786<T>> method_30027(class_3956<T> type) { return null; }
    public <C extends class_1263, T extends class_1860<C>> Optional<class_8786<T>> method_8132(class_3956<T> type, C inventory, class_1937 world) { return null; }
    public <C extends class_1263, T extends class_1860<C>> Optional<Pair<class_2960, class_8786<T>>> method_42299(class_3956<T> type, C inventory, class_1937 world, class_2960 id) { Map<class_2960, class_8786<T>> map = method_17717(type); map.entrySet(); return null; }
    public <C extends class_1263, T extends class_1860<C>> List<class_8786<T>> method_17877(class_3956<T> type, C inventory, class_1937 world) { return null; }
}
