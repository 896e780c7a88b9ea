// Stand-in for Minecraft's Activity.
package net.minecraft;

public class class_4168 {}
