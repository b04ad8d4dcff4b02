/*
 * Shows one phone contact with its photo, name and number, and sends a tribe invitation for that
 * number when the invite button is tapped. The constructor reads the tribe id from the hosting
 * activity's intent, so the fragment must already be attached to an activity when the item is
 * created. convert loads the contact photo from the contacts provider and hooks the button to
 * invite. invite posts the request through TribeService and shows a toast for success or for the
 * returned error message.
 */
package com.dorrivel.iacu.adapter.item;

import android.content.ContentUris;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.InputStream;

import butterknife.BindView;

import com.dorrivel.iacu.R;
import com.dorrivel.iacu.data.model.params.tribes.InviteParams;
import com.dorrivel.iacu.data.model.response.tribe.ContactsInfo;
import com.dorrivel.iacu.data.service.TribeService;
import com.dorrivel.iacu.ui.fragment.tribal.AddressListFragment;
import com.dorrivel.lib.base.BaseConvertHelper;
import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.request.BaseResultCallback;
import com.dorrivel.lib.request.RequestBuilderImpl;
import com.dorrivel.lib.util.JsonUtil;
import com.dorrivel.lib.util.RetrofitFactory;
import com.dorrivel.lib.util.ToastUtil;

/**
 * 通讯录列表
 */
public class AddressListItem extends BaseConvertHelper<ContactsInfo> {

    @BindView(R.id.icon)
    ImageView icon;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.invitation)
    TextView invitation;

    private AddressListFragment fragment;
    /**
     * Starts as an empty string, but the constructor overwrites it with the tribal_id extra. That
     * value is null if the intent has no such extra.
     */
    private String tribalId = "";

    public AddressListItem(AddressListFragment fragment) {
        this.fragment = fragment;
        tribalId = fragment.getActivity().getIntent().getStringExtra("tribal_id");
    }

    @Override
    public void convert(ContactsInfo data, int position) {
        // A photoId above zero marks a contact that has a photo, and the photo stream is looked up
        // by contactId. Any other value shows the default image.
        if (data.photoId > 0) {
            Uri uri = ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, data.contactId);
            InputStream input = ContactsContract.Contacts.openContactPhotoInputStream(icon.getContext().getContentResolver(), uri);
            Bitmap bitmap = BitmapFactory.decodeStream(input);
            icon.setImageBitmap(bitmap);
        } else {
            icon.setImageResource(R.mipmap.default_img_small);
        }
        name.setText(data.name);
        phone.setText(data.phone);
        // The listener is replaced on each bind, so a recycled row always invites its current
        // contact's number.
        invitation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                invite(data.phone);
            }
        });
    }

    /**
     * 邀请
     */
    private void invite(String phone) {
        // A null or empty number is rejected with a toast, and no request is sent.
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showResource(R.string.invalid_cell_phone_number);
            return;
        }
        // The request body is a JSON string built from InviteParams with the fixed first argument
        // "2", the tribe id and the phone number.
        String details = JsonUtil.toJson(new InviteParams("2", tribalId, phone));
        RequestBuilderImpl.create(getContext())
                .bindNoLoading(RetrofitFactory.createService(TribeService.class).invite(details), fragment)
                .execute(new BaseResultCallback<String>() {
                    @Override
                    public void onSuccess(String s) {
                        ToastUtil.showResource(R.string.send_success);
                    }

                    @Override
                    public void onError(RequestResultException e) {
                        ToastUtil.showText(e.getErrorMessage());
                    }
                });
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.rv_item_tribes_address_list;
    }

}
