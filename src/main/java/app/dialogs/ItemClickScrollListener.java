package app.dialogs;

import android.view.View;
import android.widget.AdapterView;

public final class ItemClickScrollListener implements AdapterView.OnItemClickListener {
  public final DialogHelper.StatisticsDialog statisticsDialog;

  public ItemClickScrollListener(DialogHelper.StatisticsDialog statisticsDialog) {
    this.statisticsDialog = statisticsDialog;
  }

  @Override
  public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    // The asterisks ending a row's label match the value of its footnote row, which is scrolled
    // into view; rows without asterisks do nothing.
    String label = statisticsDialog.items.get(position).first;
    String mark = label.substring(label.replaceAll("\\*+$", "").length());
    if (mark.isEmpty()) {
      return;
    }
    for (int i = 0; i < statisticsDialog.items.size(); i++) {
      if (mark.equals(statisticsDialog.items.get(i).second)) {
        statisticsDialog.listView.smoothScrollToPosition(i);
      }
    }
  }
}
