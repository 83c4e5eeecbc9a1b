/*
 * When run, lets the user cancel the pie chart dialog, which PieChartDialog creates as
 * non-cancellable.
 */
package app.piechart;

public class EnableCancelRunnable implements Runnable {
    public final PieChartDialog dialog;

    public EnableCancelRunnable(PieChartDialog dg) {
        dialog = dg;
    }

    @Override
    public void run() {
        dialog.dialog.setCancelable(true);
    }
}
