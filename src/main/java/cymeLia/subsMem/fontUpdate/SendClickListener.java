package cymeLia.subsMem.fontUpdate;

import android.view.View;

// The input bar's button: closes the bar and submits its text.
class SendClickListener implements View.OnClickListener {
    final InputBar bar;

    SendClickListener(InputBar bar) {
        this.bar = bar;
    }

    @Override
    public void onClick(View view) {
        bar.hide();
    }
}
