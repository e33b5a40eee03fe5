/*
 * Five tower kinds; Tower.draw chooses each kind's element-flow image from this value.
 */
package towers;

public enum TowerKind
{
    FIRETOWER,
    WINDTOWER,
    EARTHTOWER,
    WATERTOWER,
    MAGICTOWER
}
