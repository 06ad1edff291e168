/*
 * Computes two solar event times around a given moment for a latitude and longitude, using a
 * solar-position approximation. It stores them in sunrise and sunset as epoch milliseconds and
 * sets state. Each call overwrites all three fields. When the sun stays on one side of the
 * threshold angle, both times are -1, and callers must check for that before using them as times.
 */
package unnamed;

public final class SunTimes {

    public static SunTimes instance;

    public int state;
    public long sunrise;
    public long sunset;


    // Computes the two solar event times around the given moment for a location;
    // state is 0 when the moment lies between them and 1 otherwise.
    public void calculate(long time, double latitude, double longitude) {
        // Days since the J2000 epoch (2000-01-01 12:00 UTC)
        float now = (float) ((time - 946728000000L) / 86400000f);
        float solarMeanAnomaly = (0.01720197f * now) + 6.240060141201138f;
        double equationOfCenter =
                (0.03341960161924362 * Math.sin(solarMeanAnomaly)) +
                        (0.00034906598739326 * Math.sin(2f * solarMeanAnomaly)) +
                        (0.000005236000106378924 * Math.sin(3f * solarMeanAnomaly));
        double eclipticLongitude = ((double) solarMeanAnomaly + equationOfCenter + 1.796593063 + 3.141592653589793);
        // East longitudes give negative offsets, e.g. longitude 90 gives -0.25 day.
        double longitudeOffset = -longitude / 360.0;
        // Math.round snaps to a whole day number near the location-adjusted moment, and the sine
        // terms then shift transit within that day.
        double solarTransit =
                (Math.round(now - 0.0009f - longitudeOffset) + 0.0009f + longitudeOffset) +
                        (0.0053 * Math.sin(solarMeanAnomaly)) - (0.0069 * Math.sin(2.0d * eclipticLongitude));
        double declinationOfSun = Math.asin(Math.sin(eclipticLongitude) * Math.sin(0.4092797040939331));
        double fixAngle = -0.10471975803375244;
        double latRad = latitude * 0.017453292f;
        double cosHourAngle = (Math.sin(fixAngle) - (Math.sin(latRad) * Math.sin(declinationOfSun))) / (Math.cos(latRad) * Math.cos(declinationOfSun));
        // The sun never crosses the horizon angle on this day
        if (cosHourAngle >= 1.0) {
            // cosHourAngle at or above 1 gives state 1, and at or below -1 gives state 0; both
            // cases use -1 as the no-event time.
            this.state = 1;
            this.sunrise = -1;
            this.sunset = -1;
            return;
        } else if (cosHourAngle <= -1.0) {
            this.state = 0;
            this.sunrise = -1;
            this.sunset = -1;
            return;
        }
        // Converts acos radians into a fraction of a day, e.g. π/2 gives 0.25, so the events fall
        // six hours either side of transit.
        double hourAngle = (float) (Math.acos(cosHourAngle) / 6.283185307179586);
        // Day fractions turn back into milliseconds and are offset from the same epoch constant
        // used to compute now.
        this.sunrise = 946728000000L + Math.round((solarTransit + (-hourAngle)) * 86400000.0d);
        this.sunset = 946728000000L + Math.round((solarTransit + hourAngle) * 86400000.0d);
        // A moment exactly at sunrise or sunset counts as outside the interval, giving state 1.
        if (this.sunrise >= time || this.sunset <= time) {
            this.state = 1;
        } else {
            this.state = 0;
        }
    }
}
