package datamodel;

import basemodel.BaseModel;

/** A model whose data a FontDataHolder keeps. */
public interface DataModel extends BaseModel {
}
