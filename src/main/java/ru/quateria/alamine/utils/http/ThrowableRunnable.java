package ru.quateria.alamine.utils.http;

/**
 * Runnable, который позваляет выбрасывать необработываемые ошибки.
 */
public interface ThrowableRunnable extends Runnable {

    /**
     * Выполняет код.
     *
     * @throws Throwable Показывает, что могут быть exception'ы
     */
    void execute() throws Throwable;

    /**
     * Немного грязный хак для того, чтобы рантайм не ругался на то, что
     * не обработали ошибку.
     */
    @Override
    default void run() {
        try {
            this.execute();
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    /**
     * Выбрасывает покалеченную ошибку.
     */
    @SuppressWarnings("unchecked")
    static <T extends Throwable> RuntimeException rethrow$(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
