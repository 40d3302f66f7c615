/*
 * Defines three stateless singleton policy markers, parallel, serial and manual, with no members,
 * so callers tell them apart by identity or type through each INSTANCE.
 */
package policy;

public interface Policy {
    final class ParallelPolicy implements Policy {

        public static final ParallelPolicy INSTANCE = new ParallelPolicy();

        private ParallelPolicy() {
        }
    }

    final class SerialPolicy implements Policy {

        public static final SerialPolicy INSTANCE = new SerialPolicy();

        private SerialPolicy() {
        }
    }

    final class ManualPolicy implements Policy {

        public static final ManualPolicy INSTANCE = new ManualPolicy();

        private ManualPolicy() {
        }
    }
}
