/*
 * Toggles one country row in CountryFilterAdapter. Tapping the checked row clears the choice to
 * -1, and tapping another row moves the choice there. Every row then rebinds, so only one stays
 * checked.
 */
package apps.adapter;

import android.view.View;

public class FilterToggleClickListener implements View.OnClickListener {

    public final CountryFilterAdapter adapter;
    public final int position;

    @Override
    public void onClick(View v) {

        if (adapter.selectedPosition == position) adapter.selectedPosition = -1;
        else adapter.selectedPosition = position;

        adapter.notifyDataSetChanged();
    }


    public FilterToggleClickListener(CountryFilterAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
}
