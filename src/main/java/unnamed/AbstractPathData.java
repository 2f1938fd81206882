package unnamed;

public abstract class AbstractPathData extends va7
{
    public lp4[] pathData;
    public String pathName;
    public int fillType;
    
    public AbstractPathData() {
        this.pathData = null;
        this.fillType = 0;
    }
    
    /**
     * fillType restarts at 0 and is not taken from the source.
     */
    public AbstractPathData(final AbstractPathData abstractPathData) {
        this.pathData = null;
        this.fillType = 0;
        this.pathName = abstractPathData.pathName;
        this.pathData = rv3.j(abstractPathData.pathData);
    }
    
    public lp4[] getPathData() {
        return this.pathData;
    }
    
    public String getPathName() {
        return this.pathName;
    }
    
    public void setPathData(final lp4[] array) {
        // When rv3.e reports a mismatch, pathData is replaced by rv3.j(array) rather than updated.
        if (!rv3.e(this.pathData, array)) {
            this.pathData = rv3.j(array);
            return;
        }
        // Same shape: copy the node values in place.
        for (int i = 0; i < array.length; ++i) {
            this.pathData[i].a = array[i].a;
            for (int j = 0; j < array[i].b.length; ++j) {
                this.pathData[i].b[j] = array[i].b[j];
            }
        }
    }
}
