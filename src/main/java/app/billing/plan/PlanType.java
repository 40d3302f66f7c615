/*
 * Lists four plan kinds, Starter, Pro, Team and Business, as singleton implementations of an
 * interface rather than an enum. Code therefore branches on them with instanceof checks, as
 * planTypeFilter does. Each variant hides its constructor and exposes one INSTANCE. Its equals is
 * reduced to a type check, and each variant has its own fixed hash.
 */
package app.billing.plan;

public interface PlanType {

    /**
     * PlanType is a plain interface, so a new implementation compiles without changes elsewhere.
     * However, planTypeFilter throws NoWhenBranchMatchedException for any plan type outside these
     * four.
     */
    public static final class Starter implements PlanType {

        public static final Starter INSTANCE = new Starter();

        private Starter() {
        }

        public boolean equals(Object other){
            if (this == other) return true;
            // The private constructor leaves INSTANCE as the only Starter, so passing the type
            // check is enough for equality.
            if (!(other instanceof Starter)) return false;
            return true;
        }

        public int hashCode() {
            return -411823930;
        }

        public String toString() {
            return "Starter";
        }
    }

    public static final class Pro implements PlanType {
        public static final Pro INSTANCE = new Pro();

        private Pro() {
        }

        public boolean equals(Object other){
            if (this == other) return true;
            if (!(other instanceof Pro)) return false;
            return true;
        }

        public int hashCode() {
            return -1477364124;
        }

        public String toString() {
            return "Pro";
        }
    }

    public static final class Team implements PlanType {

        public static final Team INSTANCE = new Team();

        private Team() {
        }

        public boolean equals(Object other){
            if (this == other) return true;
            if (!(other instanceof Team)) return false;
            return true;
        }

        public int hashCode() {
            return 1446458758;
        }

        public String toString() {
            return "Team";
        }
    }

    public static final class Business implements PlanType {

        public static final Business INSTANCE = new Business();

        private Business() {
        }

        public boolean equals(Object other){
            if (this == other) return true;
            if (!(other instanceof Business)) return false;
            return true;
        }

        public int hashCode() {
            return 1949693545;
        }

        public String toString() {
            return "Business";
        }
    }
}
