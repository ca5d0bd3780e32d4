// Replacement for LuxinFine helper's economy service (only the left-out BalanceHelper calls it).
package ml.luxinfine.helper.integrations;

public class Economy {
}
