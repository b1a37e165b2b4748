// Stand-ins for the numerics library's user data: tuples of a subset name and constant copies.
package edu.gcsc.vrl.userdata

import edu.gcsc.vrl.ug.api.I_UserNumber

class UserDataTuple {
    List values = []

    UserDataTuple add(value) {
        values << value
        this
    }
}

/** A constant matrix, vector or number. */
class UserDataCopy {
    def value
}

class UserNumberCopy extends UserDataCopy implements I_UserNumber {
}

class UserDataCopyFactoryMatrix {
    UserDataCopy createUserDataCopy(int dim, String type, String code, String name, Double[][] value) {
        new UserDataCopy(value: value)
    }
}

class UserDataCopyFactoryVector {
    UserDataCopy createUserDataCopy(int dim, String type, String code, String name, Double[] value) {
        new UserDataCopy(value: value)
    }
}

class UserDataCopyFactoryNumber {
    UserNumberCopy createUserDataCopy(int dim, String type, String code, String name, Double value) {
        new UserNumberCopy(value: value)
    }
}
