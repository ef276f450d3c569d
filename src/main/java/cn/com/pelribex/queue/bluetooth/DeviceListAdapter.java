/*
 * Backs a list view of Bluetooth devices, holding each device once and showing its name, address
 * and a pairing status label. Devices enter through addDevice or addDevices, and each accepted add
 * calls the overridden notifyDataSetChanged, which reorders the list in place before the view
 * refreshes. getView compares each address with the stored connected address, which is first read
 * from PreferenceStore and can be replaced through setConnectedAddress.
 */
package cn.com.pelribex.queue.bluetooth;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.com.pelribex.queue.R;
import cn.com.pelribex.queue.util.PreferenceStore;

import java.util.ArrayList;

public class DeviceListAdapter extends BaseAdapter {
    /**
     * Holds devices in the order they were added, except that notifyDataSetChanged regroups them
     * by bond state.
     */
    private ArrayList<BluetoothDevice> devices;
    private LayoutInflater inflater;
    /**
     * A null value matches no row, because String.equals returns false for null.
     */
    private String connectedAddress;
    
    public DeviceListAdapter(Context context, ArrayList<BluetoothDevice> array) {
        super();
        inflater = LayoutInflater.from(context);
        devices = new ArrayList<BluetoothDevice>();
        connectedAddress = PreferenceStore.getDefaultBluetoothDeviceAddress();
    }
 
    public void addDevice(BluetoothDevice device) {
        // Duplicates are found with contains, which uses BluetoothDevice equality, and a rejected
        // device triggers no refresh.
        if (devices.contains(device)) {
            return;
        }
        devices.add(device);
        notifyDataSetChanged();
    }
 
    public void addDevices(ArrayList<BluetoothDevice> array) {
        // Null entries are skipped, and each accepted device refreshes the view separately.
        for (BluetoothDevice device : array)
            if (device != null)
                addDevice(device);
    }
 
    /**
     * Position must be from 0 to getCount() minus one, otherwise ArrayList throws
     * IndexOutOfBoundsException.
     */
    public BluetoothDevice getDevice(int position) {
        return devices.get(position);
    }
 
    // Keeps bonded devices ahead of unbonded ones
    public void notifyDataSetChanged() {
        if (devices != null) {
        ArrayList<BluetoothDevice> devices2 = devices;
        ArrayList<BluetoothDevice> arrayList = new ArrayList<BluetoothDevice>();
        ArrayList<BluetoothDevice> arrayList2 = new ArrayList<BluetoothDevice>();
        int size = devices2.size();
        int i = 0;
        BluetoothDevice bluetoothDevice;
        // A list of zero or one device needs no regrouping. For [A unbonded, B bonded, C unbonded]
        // the loop yields [B, A, C], and order inside each group is kept.
        if (size >= 2) {
                for (i = 0; i < size; i++) {
                    bluetoothDevice = devices2.get(i);
                    if (bluetoothDevice.getBondState() == 12) {
                        arrayList.add(bluetoothDevice);
                    } else {
                        arrayList2.add(bluetoothDevice);
                    }
                }
                // The same list object is cleared and refilled, so the devices reference stays the
                // same.
                devices2.clear();
                devices2.addAll(arrayList);
                devices2.addAll(arrayList2);
                arrayList.clear();
                arrayList2.clear();
        }
        devices = devices2;
        }
        // Runs even when no regrouping happened, so observers always redraw.
        super.notifyDataSetChanged();
    }
 
    @Override
    public int getCount() {
        return devices.size();
    }
 
    @Override
    public Object getItem(int i) {
        return devices.get(i);
    }
 
    @Override
    public long getItemId(int i) {
        // The position is the id, so ids change whenever regrouping moves a device.
        return i;
    }
 
    public void setConnectedAddress(String connectedAddress) {
        this.connectedAddress = connectedAddress;
    }
 
    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // General ListView optimization code.
        ViewHolder viewHolder;
        // A recycled row carries its ViewHolder in its tag, and a new row gets one attached here.
        if (view != null) {
            viewHolder = (ViewHolder) view.getTag();
        } else {
            view = inflater.inflate(R.layout.list_item_device, viewGroup, false);
            viewHolder = new ViewHolder();
            if (view != null) {
                view.setTag(viewHolder);
            }
        }
        viewHolder.nameView = (TextView) view.findViewById(R.id.device_name);
        viewHolder.addressView = (TextView) view.findViewById(R.id.device_address);
        viewHolder.statusView = (TextView) view.findViewById(R.id.bound_status);
        BluetoothDevice device = devices.get(i);
    
        final String deviceName = device.getName();
        // A null or empty name falls back to a fixed placeholder label, and the address below is
        // handled the same way.
        String name = deviceName == null ? "未知设备" : device.getName();
        name = TextUtils.isEmpty(name) ? "未知设备" : name;
        viewHolder.nameView.setText(name);
        String deviceAddress = device.getAddress();
        String address = deviceAddress == null ? "未知地址" : device.getAddress();
        address = TextUtils.isEmpty(address) ? "未知地址" : address;
        viewHolder.addressView.setText(address);
    
        if (device.getBondState() == BluetoothDevice.BOND_BONDED) {
            // The comparison uses the displayed address, so only a bonded device whose address
            // equals connectedAddress gets the connected label.
            if (address.equals(connectedAddress)) {
                viewHolder.statusView.setText("已连接");
                viewHolder.statusView.setPadding(16, 8, 16, 8);
            } else {
                viewHolder.statusView.setText("已配对");
                viewHolder.statusView.setPadding(16, 8, 16, 8);
            }
        } else {
            // All three branches apply the same padding, so a recycled row keeps consistent
            // spacing.
            viewHolder.statusView.setText("未配对");
            viewHolder.statusView.setPadding(16, 8, 16, 8);
        }
        return view;
    }
 
    static class ViewHolder {
        TextView nameView;
        TextView addressView;
        TextView statusView;
    }
}
