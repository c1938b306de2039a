// Stand-in for Compose's input mode (EvidenceActionCoroutine case 1); only the value named.
package unnamed;

public enum InputMode {
    PreventUserInput
}
