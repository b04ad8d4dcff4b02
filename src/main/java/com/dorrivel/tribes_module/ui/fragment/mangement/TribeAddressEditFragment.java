/*
 * Lets the user pick a province and city for a tribe and saves the choice as the tribe's address.
 * init reads the tribe id and the saved address from the arguments and splits the address into
 * province and city names. initData fills the text field and requests the region list; on success,
 * showAddressPicker builds parallel name lists on a background thread and creates the picker. A
 * tap on the field finds the indices of the stored names off the main thread and opens the picker
 * on them, and confirming writes the new text into address. Save posts address in a multipart
 * form, broadcasts the new value and pops the fragment.
 */
package com.dorrivel.tribes_module.ui.fragment.mangement;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.dorrivel.lib.base.BaseFragment;
import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.request.BaseResultCallback;
import com.dorrivel.lib.util.JsonUtil;
import com.dorrivel.lib.util.StringUtils;
import com.dorrivel.lib.util.ToastUtil;
import com.dorrivel.tribes_module.R;
import com.dorrivel.tribes_module.data.request.tribe.UploadUpdateTribeInfo;
import com.dorrivel.tribes_module.remote.api.request.TribeCircleCalls;
import com.dorrivel.tribes_module.remote.api.request.TribeTopicCalls;
import com.dorrivel.tribes_module.region.bean.AddressListResponse;
import com.dorrivel.tribes_module.region.bean.RegionInfo2;
import com.dorrivel.tribes_module.region.bean.RegionSelection;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;

public class TribeAddressEditFragment extends BaseFragment {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.address_edit_text)
    TextView addressEditText;
    @BindView(R.id.save_btn)
    Button saveBtn;

    /**
     * Current address text: set from the arguments, rewritten by each picker confirm, and sent as
     * is by the save button, even when unchanged or null.
     */
    public String address;
    public String tribeId;

    /**
     * Names rather than indices; onViewClicked turns them back into picker positions each time the
     * picker opens.
     */
    private String selectedProvince;
    private String selectedCity;
    /**
     * Written only by the background thread in showAddressPicker, which appends to these lists and
     * never clears them.
     */
    private ArrayList<RegionSelection> provinces = new ArrayList<>();
    /**
     * provinceNames and cityNames stay parallel: cityNames.get(i) holds the city names of
     * provinceNames.get(i), which is the shape setPicker takes for the two linked columns.
     */
    private ArrayList<String> provinceNames = new ArrayList<>();
    private ArrayList<ArrayList<String>> cityNames = new ArrayList<>();
    private OptionsPickerView picker;
    /**
     * Written by the background thread once both name lists are complete and read on the main
     * thread in onViewClicked; volatile makes that write visible across the threads.
     */
    private volatile boolean regionsLoaded;
    /**
     * Set by a failed region request and cleared by the tap that starts the retry.
     */
    private boolean regionsFailed;

    /**
     * Region parsing runs on a new thread while the picker is built at once on the calling thread,
     * with no data yet; the lists reach the picker only at tap time, through setPicker in
     * onPostExecute.
     */
    private void showAddressPicker(List<RegionInfo2> regionInfos) {

        //加载全部省与自己的市 到集合中
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Single pass over the list: a regionType "1" entry starts a province, and any
                // other entry joins each province whose regionId equals its parentId. For example,
                // [P(id 10), C(parent 10)] gives P with C, but [C, P] gives P with no cities,
                // because C finds no province yet.
                for (int i = 0; i < regionInfos.size(); i++) {
                    if (regionInfos.get(i).regionType.equals("1")) {
                        RegionSelection regionSelection = new RegionSelection();
                        regionSelection.setRegion(regionInfos.get(i));
                        regionSelection.setRegions(new ArrayList<>());
                        provinces.add(regionSelection);
                    } else {
                        for (int j = 0; j < provinces.size(); j++) {
                            if (provinces.get(j).getRegion().regionId.equals(regionInfos.get(i).parentId)) {
                                provinces.get(j).getRegions().add(regionInfos.get(i));
                            }
                        }
                    }
                }


                try {
                    // Flattens the tree in province order, so index i in provinceNames and in
                    // cityNames refers to the same province.
                    for (int i = 0; i < provinces.size(); i++) {
                        provinceNames.add(provinces.get(i).getRegion().regionName);
                        ArrayList<String> cityStringList = new ArrayList<>();
                        for (int j = 0; j < provinces.get(i).getRegions().size(); j++) {
                            cityStringList.add(provinces.get(i).getRegions().get(j).regionName);
                        }
                        cityNames.add(cityStringList);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Set only after both lists are filled, so a tap never hands the picker half-built
                // lists.
                regionsLoaded = true;
            }
        }).start();

        //条件选择器
        picker = new OptionsPickerView.Builder(getContext(), (options1, option2, options3, v) -> {
            // options1 and option2 are the indices selected in the two columns.
            selectedProvince = provinceNames.get(options1);
            // The "-" separator must match the split in init, which reads s[0] as province and
            // s[1] as city. For example, picking province "A" and city "B" stores "A-B"; a
            // province without cities stores "A" alone.
            address = selectedProvince;
            // A province without cities has an empty list, so option2 cannot index it;
            // selectedCity then keeps its previous value while address holds the province alone.
            if (option2 < cityNames.get(options1).size()) {
                selectedCity = cityNames.get(options1).get(option2);
                address = selectedProvince + "-" + selectedCity;
            }
            addressEditText.setText(address);
        })
                .setSubmitText("\u786e\u5b9a")
                .setCancelText("\u53d6\u6d88")
                .setTitleText("\u57ce\u5e02\u9009\u62e9")
                .setSubCalSize(14)
                .setTitleSize(14)
                .setTitleColor(Color.WHITE)
                .setSubmitColor(Color.WHITE)
                .setCancelColor(Color.WHITE)
                .setTitleBgColor(getResources().getColor(R.color.colorAccent))
                .setBgColor(Color.WHITE)
                .setContentTextSize(15)
                .setLinkage(true)
                .isCenterLabel(false)
                .setCyclic(false, false, false)
                .setSelectOptions(0, 0, 0)
                .setOutSideCancelable(true)
                .build();
    }

    /**
     * The argument keys must match the ones init reads; address may be null when there is no saved
     * value.
     */
    public static TribeAddressEditFragment newInstance(String tribeId, String address) {
        Bundle args = new Bundle();
        args.putString("tribe_id", tribeId);
        args.putString("address", address);
        TribeAddressEditFragment fragment = new TribeAddressEditFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The picker is only created when this request succeeds. Until then, or after an error, a tap
     * on the address field shows a toast instead of the picker; a tap after an error makes the
     * request again.
     */
    private void loadAddressList() {
        // Each call starts a new request; only onSuccess leads to a picker.
        TribeCircleCalls.requestCircleInfo(this, new BaseResultCallback<AddressListResponse>() {
            @Override
            public void onSuccess(AddressListResponse result) {
                List<RegionInfo2> addressList = result.addressList;
                showAddressPicker(addressList);
            }

            @Override
            public void onError(RequestResultException e) {
                // No message is shown here; the flag lets the next tap on the field retry.
                regionsFailed = true;
            }
        });


    }

    private void setupViews() {
        // A null or empty saved address shows as a blank field.
        addressEditText.setText(StringUtils.isEmpty(address) ? "" : address);
        // Leaving by the back arrow pops the fragment without sending the address.
        toolbar.setNavigationOnClickListener(v -> {
            getActivity().getSupportFragmentManager().popBackStack();
        });
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_tribe_address_edit;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Both values come from the bundle built in newInstance.
        tribeId = getArguments().getString("tribe_id");
        address = getArguments().getString("address");

        // For example, "A-B" gives province A and city B. "A" alone sets selectedProvince to A,
        // and then s[1] throws and is caught, so selectedCity stays null and the tap search later
        // opens the picker at 0, 0. Any parts after the second are ignored.
        try {
            if (!StringUtils.isEmpty(address)) {
                String[] s = address.split("-");
                selectedProvince = s[0];
                selectedCity = s[1];
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void initData() {
        // The field is filled before the request starts, so it shows the saved address while
        // regions load.
        setupViews();
        loadAddressList();
    }


    @SuppressLint("StaticFieldLeak")
    @OnClick({R.id.address_edit_text, R.id.save_btn})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.address_edit_text) {
            // A non-null picker means the request succeeded, and regionsLoaded means the
            // background lists are complete; both are needed.
            if (picker != null && regionsLoaded) {
                new AsyncTask<Void,Void,int[]>(){
                    @Override
                    protected int[] doInBackground(Void... voids) {
                        // Both indices default to 0, so an empty or unmatched selection opens the
                        // picker on the first province and city. When several provinces share the
                        // name, the last match wins.
                        int[] data=new int[2];
                        if(!StringUtils.isEmpty(selectedProvince)&&!StringUtils.isEmpty(selectedCity)){
                            for(int i=0;i<provinceNames.size();i++){
                                if(selectedProvince.equals(provinceNames.get(i))){
                                    data[0]=i;
                                }
                            }

                            // The city index is searched only within the selected province. The
                            // position of the last matching city name is used.
                            if (data[0] < cityNames.size()) {
                                // Reached only when cityNames has an entry at data[0], which also
                                // skips the search when the list is empty.
                                ArrayList<String> cities = cityNames.get(data[0]);
                                for(int j=0;j<cities.size();j++){
                                    if(selectedCity.equals(cities.get(j))){
                                        data[1]=j;
                                    }
                                }
                            }
                        }
                        return data;
                    }
                    @Override
                    protected void onPostExecute(int[] data) {
                        super.onPostExecute(data);
                        try {
                            // The lists and the preselected indices are set again on every open;
                            // any exception is printed and the picker stays hidden.
                            picker.setPicker(provinceNames,cityNames);
                            picker.setSelectOptions(data[0],data[1]);
                            picker.show();
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                }.execute();
            } else {
                // picker is still null, or its lists are still being filled, because the region list has not loaded.
                if (regionsFailed) {
                    // Clearing the flag before retrying keeps further taps from starting more
                    // requests while this one is pending.
                    regionsFailed = false;
                    loadAddressList();
                }
                // The same toast appears whether or not a retry was started.
                ToastUtil.showText("\u70b9\u51fb\u8fc7\u5feb");
            }
        } else if (id == R.id.save_btn) {
            MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
            // Only the address slot of the payload carries a value; the other string arguments are
            // empty.
            builder.addFormDataPart("p", JsonUtil.toJson(new UploadUpdateTribeInfo(tribeId, "", "", address, "")));
            TribeTopicCalls.updateTribeBackground(this, builder.build(), new BaseResultCallback<String>() {
                @Override
                public void onSuccess(String result) {
                    // Receivers learn which field changed from the "type" extra, and read the
                    // value under an extra key with the same name.
                    Intent intent = new Intent();
                    intent.setAction("tribe_info_edit");
                    intent.putExtra("type", "tribe_edit_address");
                    intent.putExtra("tribe_edit_address", address);
                    getContext().sendBroadcast(intent);

                    ToastUtil.showText("\u4fdd\u5b58\u6210\u529f");
                    getActivity().getSupportFragmentManager().popBackStack();
                }

                @Override
                public void onError(RequestResultException e) {
                    // The screen stays open on failure, so save can be tapped again.
                    ToastUtil.showText(e.getErrorMessage());
                }
            });
        }
    }
}
