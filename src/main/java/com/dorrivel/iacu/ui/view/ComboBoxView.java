/*
 * A TextView that acts as a drop-down picker, with centred 16sp black text and a drop-down icon on
 * the right, that opens a popup list of cities when clicked. The popup and its RecyclerView are
 * built on the first click, sized from the view at that moment and fed the list from setCitis, so
 * the list should be set before then. Picking a row, handled in CityViewHolder, sets this view's
 * text, calls the item listener and closes the popup; the popup, listener and list fields are
 * package-visible for that.
 */
package com.dorrivel.iacu.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrivel.iacu.R;
import com.dorrivel.iacu.data.enterprise.CitylistBean;

import java.util.List;

@SuppressLint("AppCompatCustomView")
public class ComboBoxView extends TextView {
    private Context context;
    PopupWindow popupWindow;
    public ComboBoxView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public ComboBoxView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public ComboBoxView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }


    private void init(){
        //设置初始值
      setGravity(Gravity.CENTER);
      setTextColor(context.getResources().getColor(R.color.black));
      setTextSize(TypedValue.COMPLEX_UNIT_SP,16);
      // Vertical padding is half the horizontal one, both taken from the view10 dimension.
      int padding = (int) context.getResources().getDimension(R.dimen.view10);

      setPadding(padding,padding/2,padding,padding/2);
      setCompoundDrawablesWithIntrinsicBounds(0,0,R.mipmap.drop_down,0);
      setOnClickListener(new OnClickListener() {
          @Override
          public void onClick(View view) {
              Log.e(this.getClass().getSimpleName()+"aaa", "onClick: " );
              showPopup();
          }
      });

    }

    private void showPopup(){
        // Built once; later clicks reuse the same popup and adapter.
        if (popupWindow == null){
            createPopup();
        }

        popupWindow.showAsDropDown(this,0, (int) context.getResources().getDimension(R.dimen.view5));
    }

    private void createPopup(){
        popupWindow = new PopupWindow();
        View contentView = LayoutInflater.from(context).inflate(R.layout.popup_combo_box, null);
        popupWindow.setContentView(contentView);
        // Width matches this view and height is eight times its height, both read when the popup
        // is first created, so later size changes of the view are not applied.
        popupWindow.setWidth(getWidth());
        popupWindow.setHeight(getHeight() * 8);
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
        // A background plus outside-touchable lets a tap outside the popup dismiss it.
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        popupWindow.setOutsideTouchable(true);


        CityAdapter adapter = new CityAdapter(this);
        adapter.getHelper().setEmptyViewVisible(false);
        RecyclerView recyclerView = contentView.findViewById(R.id.city_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        // The list is handed over only here; a later setCitis does not replace what the adapter
        // holds.
        adapter.setData(cities);
    }
    OnItemClickListener itemClickListener;
    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    List<CitylistBean> cities;
    public void setCitis(List<CitylistBean> cities) {
        this.cities = cities;
    }



    public interface OnItemClickListener{
        void onItemClick(View view, int position, CitylistBean bean);
    }
}
