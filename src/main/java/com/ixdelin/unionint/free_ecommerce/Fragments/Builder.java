package com.ixdelin.unionint.free_ecommerce.Fragments;

public class Builder {
}
