// Stand-in for Memory.
package net.minecraft;

public class class_4831<T> {
    private long ttl;
    public class_4831(long ttl) { this.ttl = ttl; }
    public boolean method_24634() { return ttl <= 0; }
    /**
     * Always counts down, while the game skips memories that never expire.
     */
    public void method_24913() { ttl--; }
}
