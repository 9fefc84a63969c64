/*
 * Settings handed to WenBluetoothManager at init. Its mode is copied into the manager, and the
 * whole object goes to each BleDeviceClient the manager creates.
 */
package app.bluetooth.manager;

import java.util.List;
import java.util.UUID;

/**
 * 设备配置：工作模式及 Service/Characteristic UUID 组合
 * 初始化时不传则使用默认配置
 */
public class ScanConfig {
    /**
     * 工作模式，为1时连接设备会断开其他设备
     */
    public int mode = 1;
    /**
     * 首选 Service+Characteristic 组合
     */
    public ServiceFilter primaryFilter;
    /**
     * 其余 Service+Characteristic 组合列表
     */
    public List<ServiceFilter> filters;

    /**
     * Service:Characteristic 二元组
     */
    public static class ServiceFilter {
        public UUID serviceUuid;
        public UUID characteristicUuid;

        /**
         * Stores both UUIDs as given, without null checks.
         */
        public ServiceFilter(UUID serviceUuid, UUID characteristicUuid) {
            this.serviceUuid = serviceUuid;
            this.characteristicUuid = characteristicUuid;
        }
    }
}
