/*
 * Four layout phases: lookahead measurement and placement, then regular measurement and placement.
 */
package unnamed;

public enum LayoutPhase {
    LookaheadMeasurement,
    LookaheadPlacement,
    Measurement,
    Placement,
}
