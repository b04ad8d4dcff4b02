// Stand-in for LiTr (com.linkedin.android.litr.analytics.TrackTransformationInfo), which no registry serves: facts
// about one transformed track. The copying stand-in transcodes no track, so it reports none.
package com.linkedin.android.litr.analytics;

public class TrackTransformationInfo {
}
