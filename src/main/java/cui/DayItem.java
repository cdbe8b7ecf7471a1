/*
 * Holds two strings behind plain getters and setters; both stay null until a setter runs.
 */
package cui;

/** One page of the almanac's day pager: the lunar date and the solar term, null on a day without one. */
public class DayItem {
    private String lunar;
    private String solarTerm;

    public String getLunar() {
        return lunar;
    }

    public void setLunar(String lunar) {
        this.lunar = lunar;
    }

    public String getSolarTerm() {
        return solarTerm;
    }

    public void setSolarTerm(String solarTerm) {
        this.solarTerm = solarTerm;
    }
}
