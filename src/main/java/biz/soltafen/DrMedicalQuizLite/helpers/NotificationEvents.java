/*
 * Holds two small immutable event objects, a clicked level number and a notification string, each
 * set once by its constructor.
 */
package biz.soltafen.DrMedicalQuizLite.helpers;

public class NotificationEvents {

    /**
     * Inner, not static: creating one needs a NotificationEvents instance, as in outer.new
     * levelClicked(3).
     */
    public class levelClicked {
        private final int level;

        public levelClicked(int level) {
            this.level = level;
        }

        public int getClickedLevel() {
            return level;
        }
    }

    public class generalNotifEvent {
        private final String notif;

        public generalNotifEvent(String notif) {
            this.notif = notif;
        }

        public String getGeneralNotifEvent() {
            return notif;
        }
    }
}
