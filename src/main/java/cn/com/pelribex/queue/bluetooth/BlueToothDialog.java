/*
 * Shows a cancelable dialog listing Bluetooth devices to choose a printer from. onCreateView binds
 * the views, registers a receiver and runs search, which adds bonded devices and starts discovery,
 * while the receiver adds each found device and shows the finished state when discovery ends. A
 * tap stores the address as the default, passes it to the close callback if one is set and
 * dismisses. onDestroyView cancels discovery and unregisters the receiver, pairing with the
 * registration in onCreateView.
 */
package cn.com.pelribex.queue.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.com.pelribex.queue.R;
import cn.com.pelribex.queue.dialog.BaseDialogFragment;
import cn.com.pelribex.queue.util.PreferenceStore;

import java.util.ArrayList;

/**
 * Lists the paired and nearby Bluetooth devices; the one picked becomes the default printer
 * address and is handed to the close callback.
 */
public class BlueToothDialog extends BaseDialogFragment {
    ImageView ivStatus;
    TextView tvSearching;
    TextView tvResearch;
    ListView lvDevices;
    private Unbinder unbinder;
    private DeviceListAdapter adapter;
    private CloseCallback closeCallback;
    /**
     * Null on a device without Bluetooth, which is why search and onDestroyView check it before
     * use.
     */
    private final BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The filter holds only ACTION_FOUND and ACTION_DISCOVERY_FINISHED, so the else branch
            // means discovery has finished.
            if (BluetoothDevice.ACTION_FOUND.equals(intent.getAction())) {
                adapter.addDevice((BluetoothDevice) intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE));
            } else {
                showSearching(false);
            }
        }
    };

    public interface CloseCallback {
        void onClose(String address);
    }

    public void setCloseCallback(CloseCallback closeCallback) {
        this.closeCallback = closeCallback;
    }

    @Override
    public boolean shouldBeCancelable() {
        return true;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_bluetooth, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Created before the receiver is registered, so onReceive never meets a null adapter.
        adapter = new DeviceListAdapter(getActivity(), null);
        lvDevices.setAdapter(adapter);
        lvDevices.setOnItemClickListener((parent, item, position, id) -> {
            // position indexes the adapter's own device list, which holds both bonded and
            // discovered devices.
            String address = adapter.getDevice(position).getAddress();
            PreferenceStore.setDefaultBluetoothDeviceAddress(getActivity(), address);
            if (closeCallback != null) {
                closeCallback.onClose(address);
            }
            dismiss();
        });
        IntentFilter filter = new IntentFilter(BluetoothDevice.ACTION_FOUND);
        filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
        // Registered on the activity once per created view; onDestroyView must unregister it or
        // the activity keeps a receiver bound to a dead view.
        getActivity().registerReceiver(receiver, filter);
        // Runs after registration so devices found early in discovery still reach the list.
        search();
        return view;
    }

    private void search() {
        // With Bluetooth missing or off, the icon is disabled, the status shows the not-enabled
        // text and no discovery starts.
        if (bluetoothAdapter == null || !bluetoothAdapter.isEnabled()) {
            ivStatus.setEnabled(false);
            tvSearching.setText("蓝牙未开启");
            return;
        }
        ivStatus.setEnabled(true);
        adapter.addDevices(new ArrayList<>(bluetoothAdapter.getBondedDevices()));
        // startDiscovery returns false when discovery cannot begin, so the dialog shows the
        // finished state at once and offers the re-search link.
        showSearching(bluetoothAdapter.startDiscovery());
    }

    private void showSearching(boolean searching) {
        tvSearching.setText(searching ? "正在搜索蓝牙设备…" : "搜索完成");
        // The re-search link is hidden while a search runs, so a second discovery cannot be
        // started on top of the first.
        tvResearch.setVisibility(searching ? View.GONE : View.VISIBLE);
    }

    @OnClick({R.id.iv_delete, R.id.tv_blue_tooth_search})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_delete) {
            dismiss();
        } else if (view.getId() == R.id.tv_blue_tooth_search) {
            search();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (bluetoothAdapter != null) {
            bluetoothAdapter.cancelDiscovery();
        }
        // Must match the registerReceiver in onCreateView; unregistering a receiver that is not
        // registered throws.
        getActivity().unregisterReceiver(receiver);
        unbinder.unbind();
    }
}
