/*
 * Renders one task inside a task group: its name with a colored progress or bonus suffix, and one
 * of three states at the end of the row, which are the reward amount, a claim button or a claimed
 * label. Taps go to the listener passed to the constructor, with position -1 for the points text
 * and the bound position for the claim button. The invite task is handled on its own and returns
 * before the state and amount logic, so it always shows its invite text in red.
 */
package com.dorrivel.iacu.adapter.item.accumulate;

import android.content.res.ColorStateList;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.dorrivel.iacu.R;
import com.dorrivel.lib.base.BaseConvertHelper;
import com.dorrivel.lib.bean.MyTaskBean;

import skin.support.content.res.SkinCompatResources;
import skin.support.widget.SkinCompatSupportable;

public class TaskItemListItem extends BaseConvertHelper<MyTaskBean.TaskBean.TaskItemBean> implements SkinCompatSupportable {

  @BindView(R.id.task_name)
  TextView taskName;
  @BindView(R.id.text_got)
  TextView textGot;
  @BindView(R.id.text_points)
  TextView textPoints;
  @BindView(R.id.btn_get)
  TextView btnGet;

  private TaskItemClickListener itemListener;
  /**
   * Text colors of textPoints as they were at the first bind, captured before convert changes any
   * color, so that rows reused after the invite row can get their normal color back.
   */
  private ColorStateList defaultPointsColors;

  public TaskItemListItem(TaskItemClickListener itemListener) {
    this.itemListener = itemListener;
  }

  @Override
  protected int getLayoutRes() {
    return R.layout.rv_item_task_item_list_jifen;
  }

  @Override
  public void convert(final MyTaskBean.TaskBean.TaskItemBean taskItem, int position) {

    textPoints.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        itemListener.onItemAction(v, -1, taskItem);
      }
    });

    String name = taskItem.taskName;

    // Orange from the current skin, used for the highlighted span in both name formats.
    ColorStateList csl = SkinCompatResources.getInstance().getColorStateList(R.color.integral_orange);
    if (defaultPointsColors == null) {
      defaultPointsColors = textPoints.getTextColors();
    }
    // identity must be non-null, as equals is called on it. The invite row sets its own text,
    // visibility and red color and then returns, skipping the state block, the "+amount" text and
    // the claim listener below.
    if (taskItem.identity.equals("invite_join")) {
      textPoints.setText("去邀请");
      textPoints.setVisibility(View.VISIBLE);
      btnGet.setVisibility(View.GONE);
      textGot.setVisibility(View.GONE);
      textPoints.setTextColor(getContext().getResources().getColor(R.color.integral_red));
      name += "(+100/人)";

      try {
        SpannableString ss = new SpannableString(name);
        // For taskName "Sign", s is 5, which skips the "(", and e is 9, so the span covers exactly
        // "+100".
        int s = taskItem.taskName.length() + 1;
        int e = s + 4;
        ss.setSpan(new ForegroundColorSpan(csl.getDefaultColor()), s, e, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        taskName.setText(ss);
      } catch (Exception e) {
        e.printStackTrace();
      }
      return;
    } else {
      // Restores the captured default color in case this view last showed the red invite text.
      textPoints.setTextColor(defaultPointsColors);

      // With a positive weight, for example taskName "Read", completeCount 2 and weight 5, the
      // name becomes "Read(2/5)"; s is 5 and e is 6, so only the count "2" is colored. A weight of
      // zero or less shows the plain name.
      if (Integer.valueOf(taskItem.weight) > 0) {
        name += "(" + taskItem.completeCount + "/" + taskItem.weight + ")";
        try {
          SpannableString ss = new SpannableString(name);
          int s = taskItem.taskName.length() + 1;
          int e = String.valueOf(taskItem.completeCount).length();
          e += s;
          ss.setSpan(new ForegroundColorSpan(csl.getDefaultColor()), s, e, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
          taskName.setText(ss);
        } catch (Exception e) {
          e.printStackTrace();
        }
      } else {
        taskName.setText(name);
      }

    }

    // Claimed (receiveStatus 1) takes priority over completion. A task that is completed but not
    // yet claimed shows the claim button, and any other task shows the amount.
    if (taskItem.receiveStatus == 1) {
      textPoints.setVisibility(View.GONE);
      btnGet.setVisibility(View.GONE);
      textGot.setVisibility(View.VISIBLE);
    } else {
      if (taskItem.completeStatus == 1) {
        textPoints.setVisibility(View.GONE);
        btnGet.setVisibility(View.VISIBLE);
        textGot.setVisibility(View.GONE);
      } else {
        textPoints.setVisibility(View.VISIBLE);
        btnGet.setVisibility(View.GONE);
        textGot.setVisibility(View.GONE);
      }
    }
    String t = "+" + taskItem.amount;
    textPoints.setText(String.valueOf(t));

    // Unlike the points text, the claim button reports the real position.
    btnGet.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        itemListener.onItemAction(v, position, taskItem);
      }
    });
  }

  public interface TaskItemClickListener {
    void onItemAction(View view, int position, MyTaskBean.TaskBean.TaskItemBean item);
  }

  @Override
  public void applySkin() {
  }
}
