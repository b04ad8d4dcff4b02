/*
 * Exercises three verification screens for user 1001 against data set up by MallScreens.start().
 * Loaded content arrives asynchronously, so every check polls with the AccountScreens await
 * helpers. The tests go from the service menu to the code-entry screen, then try the code-entry
 * screen with an empty, a known and an unknown code, and finally pick a day in the records
 * screen's date dialog before switching to the full list. collectWheels walks the dialog's view
 * tree so the date wheels can be set directly.
 */
package com.dorrivel.iacu.verify;

import static com.dorrivel.testsupport.AccountScreens.await;
import static com.dorrivel.testsupport.AccountScreens.awaitStarted;
import static com.dorrivel.testsupport.AccountScreens.awaitToast;
import static com.dorrivel.testsupport.AccountScreens.texts;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrivel.iacu.R;
import com.dorrivel.iacu.demand.RequirementPoolTest;
import com.dorrivel.iacu.ui.activity.order.OrderDetailActivity;
import com.dorrivel.iacu.ui.activity.verification.QRCodeVerificationActivity;
import com.dorrivel.iacu.ui.activity.verification.VerificationRecordActivity;
import com.dorrivel.iacu.ui.activity.verification.VerificationServiceActivity;
import com.dorrivel.testsupport.AccountScreens;
import com.dorrivel.testsupport.MallScreens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** Merchant verification as user 1001, who owns the corporation of orders V0001/V0002. */
@RunWith(RobolectricTestRunner.class)
public class VerificationServiceTest {

    @Before
    public void setUp() throws Exception {
        MallScreens.start();
    }

    @Test
    public void serviceRowsOpenTheirScreens() throws Exception {
        VerificationServiceActivity service = MallScreens.open(VerificationServiceActivity.class, new Intent());
        RecyclerView rows = service.findViewById(R.id.recyclerview);
        // The rows are loaded asynchronously, so this waits for the records entry to appear before
        // any row is clicked.
        await(() -> texts(rows).contains("核销记录"));
        // await repeats clickRow until it reports that it found and clicked the row with this
        // text.
        await(() -> RequirementPoolTest.clickRow(rows, "输入核销码"));
        assertEquals(QRCodeVerificationActivity.class.getName(), awaitStarted().getComponent().getClassName());
    }

    @Test
    public void typedCodeIsCheckedBeforeTheOrderOpens() throws Exception {
        QRCodeVerificationActivity screen = MallScreens.open(QRCodeVerificationActivity.class, new Intent());
        EditText code = screen.findViewById(R.id.code_input);
        // With the field still empty, submitting only toasts a prompt.
        screen.findViewById(R.id.submit).performClick();
        awaitToast("请输入核销编号");
        code.setText("V0002");
        screen.findViewById(R.id.submit).performClick();
        // V0002 belongs to the user's corporation, so the order detail opens with the typed code
        // passed as verify_num.
        Intent opened = awaitStarted();
        assertEquals(OrderDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("V0002", opened.getStringExtra("verify_num"));
        // An unknown code gets a toast instead of an order screen.
        code.setText("V9999");
        screen.findViewById(R.id.submit).performClick();
        awaitToast("核销码无效");
    }

    @Test
    public void recordsShowTheVerificationsOfAPickedDayAndAllOfThem() throws Exception {
        VerificationRecordActivity records = MallScreens.open(VerificationRecordActivity.class, new Intent());
        TextView times = records.findViewById(R.id.verify_times);
        // Waiting for the first load to fill the count makes sure the later "1" comes from the
        // picked day and not from an empty starting value.
        await(() -> times.getText().length() > 0);
        records.findViewById(R.id.date_area).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View picker = AccountScreens.latestDialog();
        List<NumberPicker> wheels = new ArrayList<>();
        // collectWheels walks the tree depth first, so indexes 0, 1 and 2 are the wheels in layout
        // order, used here as year, month and day.
        collectWheels(picker, wheels);
        wheels.get(0).setValue(2026);
        wheels.get(1).setValue(12);
        wheels.get(2).setValue(2);
        // The date is taken when 确定 is clicked. Wheels set to 2026, 12 and 2 must come out as the
        // label 2026-12-02, with a zero-padded day.
        AccountScreens.click(picker, "确定");
        await(() -> "2026-12-02".contentEquals(((TextView) records.findViewById(R.id.date)).getText()));
        // The picked day holds one verification totalling 199.00.
        await(() -> "1".contentEquals(times.getText()));
        assertEquals("199.00", ((TextView) records.findViewById(R.id.total)).getText().toString());

        // Clicking the 全部 text inside the container changes the title and reloads the list, which
        // then contains record 20261201001.
        AccountScreens.click(records.findViewById(R.id.container), "全部");
        await(() -> "全部核销记录".contentEquals(((TextView) records.findViewById(R.id.title)).getText()));
        await(() -> texts(records.findViewById(R.id.container)).contains("20261201001"));
    }

    /**
     * Adds every NumberPicker under the view to out, in depth-first order. A NumberPicker is
     * itself a ViewGroup, so it is tested first, and its own children are never searched.
     */
    private static void collectWheels(View view, List<NumberPicker> out) {
        if (view instanceof NumberPicker) out.add((NumberPicker) view);
        else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collectWheels(((ViewGroup) view).getChildAt(i), out);
        }
    }
}
