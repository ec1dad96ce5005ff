// Stand-in for the BOS platform's Log: prints each line to standard error.
package kd.bos.logging;

public class Log {

    public void info(String format, Object... args) {
        System.err.println("INFO " + String.format(format.replace("{}", "%s"), args));
    }

    public void warn(String format, Object... args) {
        System.err.println("WARN " + String.format(format.replace("{}", "%s"), args));
    }
}
