/*
 * Writes meeting events with alert reminders into the system calendar through the CalendarContract
 * provider, and deletes events by title. addEvent first asks getCalendarId for a target calendar.
 * That method returns the first calendar the provider lists, or creates a local calendar when the
 * query gives no row. addEvent then inserts the event and a reminder keyed by the new event's id.
 * A failed event or calendar insert is raised as IllegalStateException.
 */
package com.dorrivel.iacu.util;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CalendarContract;

import java.util.TimeZone;

/**
 * Puts meetings into the phone's calendar (加入手机日程): the events go into the first calendar on
 * the device, or into a local one made for the app when there is none. Needs WRITE_CALENDAR.
 */
public class CalendarHelper {

    /**
     * Serves as the name, account name, display name and owner of the local calendar, and as the
     * account in its insert URI.
     */
    private static final String ACCOUNT_NAME = "iacu";

    /** Deletes every event with this title. */
    public static void deleteEvent(Context context, String title) {
        // Matches the title exactly in every calendar the provider holds, not only the one used by
        // addEvent.
        context.getContentResolver().delete(CalendarContract.Events.CONTENT_URI,
                CalendarContract.Events.TITLE + "=?", new String[]{title});
    }

    /** Adds the event with a reminder remindMinutes before its start. */
    public static void addEvent(Context context, String title, String description, String location,
                                long startMillis, long endMillis, int remindMinutes) {
        ContentResolver resolver = context.getContentResolver();
        ContentValues event = new ContentValues();
        // When the device has no calendar, this call creates one first.
        event.put(CalendarContract.Events.CALENDAR_ID, getCalendarId(context));
        event.put(CalendarContract.Events.TITLE, title);
        event.put(CalendarContract.Events.DESCRIPTION, description);
        event.put(CalendarContract.Events.EVENT_LOCATION, location);
        event.put(CalendarContract.Events.DTSTART, startMillis);
        event.put(CalendarContract.Events.DTEND, endMillis);
        // Marks the event as having a reminder, and the reminder row itself is inserted below.
        event.put(CalendarContract.Events.HAS_ALARM, 1);
        event.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());
        Uri eventUri = resolver.insert(CalendarContract.Events.CONTENT_URI, event);
        if (eventUri == null) {
            throw new IllegalStateException("event not added");
        }
        ContentValues reminder = new ContentValues();
        // The insert returns a URI that ends in the new event id, so ".../events/57" gives 57,
        // which ties the reminder to the event.
        reminder.put(CalendarContract.Reminders.EVENT_ID, Long.parseLong(eventUri.getLastPathSegment()));
        reminder.put(CalendarContract.Reminders.MINUTES, remindMinutes);
        reminder.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);
        // The result of the reminder insert is not checked, so if it fails the event stays in
        // place without a reminder.
        resolver.insert(CalendarContract.Reminders.CONTENT_URI, reminder);
    }

    private static long getCalendarId(Context context) {
        Cursor cursor = context.getContentResolver().query(CalendarContract.Calendars.CONTENT_URI,
                new String[]{CalendarContract.Calendars._ID}, null, null, null);
        if (cursor != null) {
            try {
                // With no sort order given, whichever calendar the provider lists first is used.
                // The finally block closes the cursor on both paths.
                if (cursor.moveToFirst()) {
                    return cursor.getLong(0);
                }
            } finally {
                cursor.close();
            }
        }
        ContentValues calendar = new ContentValues();
        calendar.put(CalendarContract.Calendars.NAME, ACCOUNT_NAME);
        calendar.put(CalendarContract.Calendars.ACCOUNT_NAME, ACCOUNT_NAME);
        calendar.put(CalendarContract.Calendars.ACCOUNT_TYPE, CalendarContract.ACCOUNT_TYPE_LOCAL);
        calendar.put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, ACCOUNT_NAME);
        calendar.put(CalendarContract.Calendars.VISIBLE, 1);
        calendar.put(CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL, CalendarContract.Calendars.CAL_ACCESS_OWNER);
        calendar.put(CalendarContract.Calendars.OWNER_ACCOUNT, ACCOUNT_NAME);
        calendar.put(CalendarContract.Calendars.CALENDAR_TIME_ZONE, TimeZone.getDefault().getID());
        // The provider accepts new calendars only from a sync adapter, so the URI carries
        // CALLER_IS_SYNCADAPTER together with the account name and the local account type.
        Uri uri = CalendarContract.Calendars.CONTENT_URI.buildUpon()
                .appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER, "true")
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_NAME, ACCOUNT_NAME)
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_TYPE, CalendarContract.ACCOUNT_TYPE_LOCAL)
                .build();
        Uri added = context.getContentResolver().insert(uri, calendar);
        if (added == null) {
            throw new IllegalStateException("no calendar");
        }
        // The new calendar's id is the last path segment of the returned URI, read the same way as
        // the event id.
        return Long.parseLong(added.getLastPathSegment());
    }
}
