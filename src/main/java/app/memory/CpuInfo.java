/*
 * Caches the processor count that the runtime reports at class load.
 */
package app.memory;

public abstract class CpuInfo {
    public static final int cpuCount = Runtime.getRuntime().availableProcessors();
}
