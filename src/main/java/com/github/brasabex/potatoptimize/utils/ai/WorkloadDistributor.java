package com.github.brasabex.potatoptimize.utils.ai;

import java.util.*;

/**
 * Runs queued tasks in order: each tick at least minTasksPerTick, then more while under maxNanosPerTick and
 * maxTasksPerTick; the rest wait for the next tick.
 */
public class WorkloadDistributor {
    private final Queue<Runnable> tasks = new ArrayDeque<>();
    private final long maxNanosPerTick, minTasksPerTick, maxTasksPerTick;

    public WorkloadDistributor(long maxNanosPerTick, long minTasksPerTick, long maxTasksPerTick) {
        this.maxNanosPerTick = maxNanosPerTick;
        this.minTasksPerTick = minTasksPerTick;
        this.maxTasksPerTick = maxTasksPerTick;
    }

    public void addTask(Runnable task) {
        tasks.add(task);
    }

    public void tick() {
        long start = System.nanoTime();
        for (long run = 0; !tasks.isEmpty() && (run < minTasksPerTick || run < maxTasksPerTick && System.nanoTime() - start < maxNanosPerTick); run++) {
            tasks.poll().run();
        }
    }
}
