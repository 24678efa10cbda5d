package unnamed;

/** The kinds of view the photo editor adds, named as the editor library names them. */
public enum ViewType {
    BRUSH_DRAWING,
    TEXT,
    IMAGE,
    EMOJI
}
