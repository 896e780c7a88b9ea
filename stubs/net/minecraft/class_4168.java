// Stand-in for Activity.
package net.minecraft;

public class class_4168 {}
