package app.camera;

/**
 * The camera's beauty levels 1 to 4: skin smoothing at a quarter of full strength per level.
 */
public class LevelFilter extends IntensityFilter {

    public LevelFilter(int level) {
        super(level / 4f);
    }
}
