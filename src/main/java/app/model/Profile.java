/*
 * Immutable AutoValue model of a user profile and its deeply nested settings, sessions, schedules
 * and reminders; generated AutoValue_ classes supply the implementations and builders. Most nested
 * types only declare accessors. withSchedule is the one method with logic: it copies the profile
 * through a builder and rebuilds its settings with a new timestamp, enabled flag and, when given,
 * label. ReadOnlyList carries every list-valued property.
 */
package app.model;

import com.google.auto.value.AutoValue;

import java.nio.charset.Charset;

/**
 * AutoValue generates AutoValue_Profile with fields, equals, hashCode and toString from the
 * abstract accessors below; withSchedule depends on that generated class and its Builder.
 */
@AutoValue
public abstract class Profile {

    /**
     * Resolved once when the class loads; Charset.forName would throw there if UTF-8 were
     * unsupported, but every Java platform is required to support it.
     */
    public static final Charset UTF8 = Charset.forName("UTF-8");

    public abstract String displayName();
    public abstract String email();
    public abstract String phone();
    public abstract String avatarUrl();
    public abstract ProfileAvatar avatar();
    public abstract int level();
    public abstract String bio();
    public abstract Settings settings();

    @AutoValue.Builder
    public static abstract class ProfileBuilder {

    }

    /**
     * Returns a copy whose settings are rebuilt from pending(): timestamp becomes from, enabled
     * becomes active, and the label is replaced only when label is non-null. For example,
     * withSchedule(5000L, false, "Night") on a profile with settings yields settings with
     * timestamp 5000, enabled false and label text Night; with a null label, the label stays as
     * pending() supplied it.
     */
    public final AutoValue_Profile withSchedule(long from, boolean active, String label) {
        // Requires this to be the generated AutoValue_Profile; any other Profile subclass throws
        // ClassCastException here.
        AutoValue_Profile profile = (AutoValue_Profile) this;
        // The builder is seeded from this profile, so settings is the only property this method
        // sets.
        AutoValue_Profile.Builder b = new AutoValue_Profile.Builder(profile);
        Settings s = profile.settings;
        // With no settings, from, active and label are ignored and only the seeded profile builder
        // is built.
        if (s != null) {
            AutoValue_Profile_Settings.Builder sb = s.pending();
            sb.timestamp = from;
            sb.enabled = active;
            if (label != null) {
                sb.label = new AutoValue_Profile_Settings_SettingsLabel(label);
                sb.build();
            }
            // The rebuilt settings go into the copy's builder; this instance keeps its original
            // settings.
            b.settings = sb.build();
        }
        return b.build();
    }

    /**
     * Name and value pair; SessionSchedule.times holds a list of these.
     */
    @AutoValue
    public abstract static class ProfileInfo {

        public abstract String name();

        public abstract String value();
    }

    /**
     * Avatar content as a list of images plus a caption; Profile carries avatarUrl separately from
     * this.
     */
    @AutoValue
    public static abstract class ProfileAvatar {

        public abstract ReadOnlyList<ProfileAvatarImage> images();

        public abstract String caption();

        @AutoValue
        public abstract static class ProfileAvatarImage {

            /**
             * Raw image bytes whose format is given by mimeType.
             */
            public abstract byte[] data();

            public abstract String mimeType();
        }
    }

    /**
     * Per-profile configuration that groups notice, limits, flags, sessions and label with scalar
     * options; withSchedule reads pending() and writes timestamp, enabled and label.
     */
    @AutoValue
    public abstract static class Settings {

        public abstract SettingsNotice notice();

        public abstract SettingsLimits limits();

        /**
         * Boxed Long, unlike the primitive expiresAt; withSchedule fills it from its from
         * argument.
         */
        public abstract Long timestamp();

        public abstract ReadOnlyList<Session> sessions();

        public abstract String theme();

        public abstract int retries();

        public abstract String locale();

        public abstract SettingsFlags flags();

        public abstract long expiresAt();

        public abstract SettingsLabel label();

        /**
         * withSchedule fills this from its active argument.
         */
        public abstract boolean enabled();

        /**
         * Returns a generated Settings builder; withSchedule starts from it, so its contents
         * decide every settings field that withSchedule does not set.
         */
        public abstract AutoValue_Profile_Settings.Builder pending();

        @AutoValue.Builder
        public static abstract class SettingsBuilder {

        }

        /**
         * Entry in Settings.sessions that combines a schedule, a token and a device with a
         * creation time and an address string.
         */
        @AutoValue
        public abstract static class Session {

            public abstract SessionSchedule schedule();

            public abstract SessionToken token();

            public abstract SessionDevice device();

            public abstract long createdAt();

            public abstract String ipAddress();

            /**
             * Token data kept as plain values; nothing here compares attempts with maxAttempts or
             * issuedAt with expiresAt, so any such check happens in calling code.
             */
            @AutoValue
            public abstract static class SessionToken {

                public abstract Double score();

                public abstract int attempts();

                public abstract long issuedAt();

                public abstract int maxAttempts();

                public abstract long expiresAt();

                public abstract boolean revoked();

                @AutoValue.Builder
                public static abstract class SessionTokenBuilder {

                }
            }

            @AutoValue
            public abstract static class SessionDevice {

                public abstract String name();
            }

            @AutoValue.Builder
            public static abstract class SessionBuilder {

            }

            /**
             * Session schedule with a boxed Boolean active flag, times as ProfileInfo pairs, a
             * reminder and a repeat count.
             */
            @AutoValue
            public abstract static class SessionSchedule {

                public abstract Boolean active();

                public abstract ReadOnlyList<ProfileInfo> times();

                public abstract SessionReminder reminder();

                public abstract int repeatCount();

                /**
                 * Returns a generated builder for this schedule, as pending() does for Settings.
                 */
                public abstract AutoValue_Profile_Settings_Session_SessionSchedule.Builder toBuilder();

                @AutoValue.Builder
                public static abstract class SessionScheduleBuilder {

                }

                /**
                 * Reminder configuration made of time slots, one rule, one window and groups of
                 * items.
                 */
                @AutoValue
                public abstract static class SessionReminder {

                    public abstract ReadOnlyList<SessionReminderSlot> slots();

                    public abstract SessionReminderRule rule();

                    public abstract SessionReminderWindow window();

                    public abstract ReadOnlyList<SessionReminderGroup> groups();

                    @AutoValue.Builder
                    public static abstract class SessionReminderBuilder {

                    }

                    /**
                     * Time span given as start and end millis, each with a display label; nothing
                     * here requires endMillis to be at least startMillis.
                     */
                    @AutoValue
                    public abstract static class SessionReminderSlot {

                        public abstract long startMillis();

                        public abstract String startLabel();

                        public abstract long endMillis();

                        public abstract String endLabel();

                        @AutoValue.Builder
                        public static abstract class SessionReminderSlotBuilder {

                        }

                    }

                    /**
                     * Window start in millis, with a time zone string and a label.
                     */
                    @AutoValue
                    public abstract static class SessionReminderWindow {

                        public abstract long windowStartMillis();

                        public abstract String timeZone();

                        public abstract String windowLabel();

                        @AutoValue.Builder
                        public static abstract class SessionReminderWindowBuilder {

                        }

                    }

                    /**
                     * Named group of reminder items; count is stored as its own property and is
                     * not derived from the size of groupItems.
                     */
                    @AutoValue
                    public abstract static class SessionReminderGroup {

                        public abstract ReadOnlyList<SessionReminderItem> groupItems();

                        public abstract int count();

                        public abstract String groupName();

                        @AutoValue.Builder
                        public static abstract class SessionReminderGroupBuilder {

                        }

                        /**
                         * Item with text, position, creation and update times and a note;
                         * SessionReminderRule.items reuses this type.
                         */
                        @AutoValue
                        public abstract static class SessionReminderItem {

                            public abstract String text();

                            public abstract int position();

                            public abstract long itemCreatedAt();

                            public abstract long itemUpdatedAt();

                            public abstract String note();

                            @AutoValue.Builder
                            public static abstract class SessionReminderItemBuilder {

                            }

                        }

                    }

                    /**
                     * Rule whose fallback is another SessionReminderRule, so rules can form a
                     * chain of any length.
                     */
                    @AutoValue
                    public abstract static class SessionReminderRule {

                        /**
                         * Self-typed, which makes the rule structure recursive; code that walks
                         * fallbacks needs its own stopping condition.
                         */
                        public abstract SessionReminderRule fallback();

                        public abstract ReadOnlyList<SessionReminderGroup.SessionReminderItem> items();

                        public abstract int priority();

                        public abstract String pattern();

                        public abstract String description();

                        @AutoValue.Builder
                        public static abstract class SessionReminderRuleBuilder {

                        }
                    }

                }
            }

        }

        /**
         * Wrapper for one label string; withSchedule constructs its generated class directly from
         * its label argument.
         */
        @AutoValue
        public abstract static class SettingsLabel {

            public abstract String text();
        }

        /**
         * Named flag with a level, a description and an enabled state.
         */
        @AutoValue
        public abstract static class SettingsFlags {

            public abstract String name();

            public abstract int level();

            public abstract String description();

            public abstract boolean enabled();

            @AutoValue.Builder
            public static abstract class SettingsFlagsBuilder {

            }
        }

        /**
         * Limits given as int counts, long maxSize and timeoutMillis, unit, prefix and suffix
         * strings, and a strict flag.
         */
        @AutoValue
        public abstract static class SettingsLimits {

            public abstract int maxItems();

            public abstract int maxDepth();

            public abstract long maxSize();

            public abstract String unit();

            public abstract String prefix();

            public abstract String suffix();

            public abstract long timeoutMillis();

            public abstract int maxRetries();

            public abstract boolean strict();

            @AutoValue.Builder
            public static abstract class SettingsLimitsBuilder {

            }
        }

        /**
         * Notice content: title, message, action label, icon URL, channel, footer and an action
         * object.
         */
        @AutoValue
        public abstract static class SettingsNotice {

            public abstract String title();

            public abstract String message();

            public abstract String actionLabel();

            public abstract String iconUrl();

            public abstract String channel();

            public abstract SettingsNoticeAction action();

            public abstract String footer();

            /**
             * Action type that declares only an abstract perform method and no properties.
             */
            @AutoValue
            public static abstract class SettingsNoticeAction {

                public abstract void perform();
            }

        }
    }
}
