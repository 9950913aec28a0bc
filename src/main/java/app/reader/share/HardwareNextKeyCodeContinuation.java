/*
 * Continuation for SettingsReader.getHardwareNextKeyCode. The resumed value is kept in result,
 * label's sign bit is set, and getHardwareNextKeyCode is called again with this frame.
 */
package app.reader.share;

public final class HardwareNextKeyCodeContinuation extends aj.c_2 {
    public int label;
    public Object result;
    public final SettingsReader owner;

    public HardwareNextKeyCodeContinuation(SettingsReader settingsReader, aj.c_2 continuation) {
        super(continuation);
        this.owner = settingsReader;
    }

    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return owner.getHardwareNextKeyCode(this);
    }
}
