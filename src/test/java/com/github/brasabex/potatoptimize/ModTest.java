package com.github.brasabex.potatoptimize;

import static example.Example.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.*;
import net.minecraft.*;
import org.junit.jupiter.api.Test;
import org.junit.platform.launcher.*;

// A mixin that fails to apply ends the run; the tests need every mixin applied
class ModTest {
    // Loads the mod before JUnit looks at the tests, so the game classes are mixed in
    public static class LoadMod implements LauncherSessionListener {
        public void launcherSessionOpened(LauncherSession session) { net.fabricmc.loader.ModLoader.load(); }
    }

    @Test
    void villagerWorkIsQueuedAndRunsAtTheEndOfTheTick() {
        assertEquals(List.of("tick 0: [memory, sensor at 0, sensor at 0, start at 0]", "tick 1: [memory, sensor at 1, sensor at 1, tick at 1]",
                "tick 2: [sensor at 2, sensor at 2, tick at 2]"), villager());
    }

    @Test
    void workBeyondTheBudgetRunsOnLaterTicksWithTheTimeReadWhenQueued() {
        var world = new class_3218();
        class_4168 rest = new class_4168();
        var activities = new HashSet<class_4168>();
        var task = new Task();
        var sensors = new ArrayList<class_4148<? super class_1309>>(Collections.nCopies(10001, new Sensor()));
        var brain = new class_4095<class_1309>(sensors, Map.of(), Map.of(rest, Set.of(task)), activities);
        brain.method_19542(world, null);
        assertTrue(log.size() >= 500 && log.size() <= 10000);
        activities.add(rest); // only after its start was queued
        for (world.time = 1; world.time < 30; world.time++) brain.method_19542(world, null);
        assertEquals(10001, log.indexOf("start at 0"));
        // An activity change stops the task while its last ticks still wait
        activities.clear();
        task.method_18925(world, null, 0);
        sensors.clear();
        log.clear();
        for (int i = 0; i < 999; i++) brain.method_19542(world, null);
        assertFalse(log.toString().contains("tick"));
    }

    @Test
    void recipeMethodsGiveTheirResultsWithoutStreams() {
        assertEquals(List.of("listAllOfType: [torch, oak, stick, birch], unknown type: []",
                "values: [torch, oak, stick, birch, torch, oak, stick, birch], keys: [torch, oak, stick, birch, torch, oak, stick, birch]",
                "getFirstMatch: Optional[oak], none: Optional.empty", "getFirstMatch with id: Optional[Pair[getFirst=oak, getSecond=oak]], none: Optional.empty",
                "getAllMatches: [oak, birch, stick]"), recipes());
    }
}
