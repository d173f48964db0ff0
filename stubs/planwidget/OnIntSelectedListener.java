// Stand-in for the wheel picker library (jsc.kit.wheel, not served): told the index a wheel settled on.
package planwidget;

public interface OnIntSelectedListener {
    void onIntSelected(int index);
}
