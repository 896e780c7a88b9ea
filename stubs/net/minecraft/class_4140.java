// Stand-in for MemoryModuleType.
package net.minecraft;

public class class_4140<U> {}
