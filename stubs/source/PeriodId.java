// Stand-in for the media-player library's media period id.
package source;

/**
 * Compares by identity; the library's id compares field values.
 */
public class PeriodId {
  public final Object periodUid;
  public final long windowSequenceNumber;

  public PeriodId(Object periodUid, long windowSequenceNumber) {
    this.periodUid = periodUid;
    this.windowSequenceNumber = windowSequenceNumber;
  }

  public PeriodId copyWithPeriodUid(Object newPeriodUid) {
    return new PeriodId(newPeriodUid, windowSequenceNumber);
  }
}
