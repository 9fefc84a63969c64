package bluetooth.command;

/**
 * 蓝牙命令执行回调
 */
public interface CommandCallback {
    /**
     * 蓝牙命令执行回调
     *
     * @param command command
     * @param result  result
     */
    void onCommandResult(Command command, boolean result);
}
