/*
 * Shows a plain Dialog with a vertical RecyclerView of Region entries for picking an address. The
 * caller registers an OnAddressSelectListener, then calls show or showWithSelected with the list
 * and a TextView. The adapter receives the current selection and that TextView. Each item click is
 * forwarded to the listener with the region, its position and the same TextView. A click does not
 * close the dialog; the caller closes it through dismiss.
 */
package com.dorrivel.iacu.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrivel.iacu.R;
import com.dorrivel.iacu.adapter.AddressDialogAdapter;
import com.dorrivel.iacu.data.model.response.system.Region;

import java.util.List;

public class AddressSelectDialog {

    private Context        context;
    private Dialog         dialog;
    private RecyclerView   recyclerView;
    private AddressDialogAdapter adapter;

    private OnAddressSelectListener selectListener;

    public AddressSelectDialog(Context context) {
        this.context = context;

        initView();
    }

    private void initView() {
        dialog = new Dialog(context);
        View root = LayoutInflater.from(context).inflate(R.layout.dialog_address, null);
        dialog.setContentView(root);

        recyclerView = (RecyclerView) root.findViewById(R.id.address_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new AddressDialogAdapter(R.layout.rv_item_address_select);
        recyclerView.setAdapter(adapter);
    }

    public void setCancelable(boolean cancelable) {
        if (dialog != null) {
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(cancelable);
        }
    }

    public void dismiss() {
        if(dialog.isShowing()){
            dialog.dismiss();
        }
    }

    /**
     * The TextView's current text is passed to the adapter as the selected name.
     */
    public void show(List<Region> addressList, TextView nameView){
        String selectedName = nameView.getText().toString();
        showWithSelected(addressList, nameView, selectedName);
    }

    public void showWithSelected(List<Region> addressList, TextView nameView, String selectedName) {
        // Does nothing while the dialog is open, so a second call cannot add the list again. A new
        // adapter replaces the previous one on every show. The stored listener must then be
        // attached again because the click hook lives on the adapter instance; without that call,
        // clicks on the new adapter would reach no listener.
        if(!dialog.isShowing()) {
            adapter = new AddressDialogAdapter(R.layout.rv_item_address_select);
            recyclerView.setAdapter(adapter);

            adapter.setSelectedName(selectedName);
            setSelectListener(selectListener);

            adapter.setNameView(nameView);
            adapter.addData(addressList);

            dialog.show();
        }
    }

    public void setSelectListener(OnAddressSelectListener selectListener) {
        this.selectListener = selectListener;
        // The wrapper reads the selectListener field at click time, so passing null silences
        // clicks without detaching the hook.
        adapter.setSelectClickListener(new AddressDialogAdapter.OnAddressClickListener() {
            @Override
            public void onItemClick(View view, int position, Region region, TextView nameView) {
                if (AddressSelectDialog.this.selectListener != null) {
                    AddressSelectDialog.this.selectListener.onSelect(region, position, nameView);
                }
            }
        });
    }

    public interface OnAddressSelectListener {
        void onSelect(Region region, int position, TextView nameView);
    }
}
