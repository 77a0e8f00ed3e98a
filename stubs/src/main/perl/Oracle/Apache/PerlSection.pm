# Stand-in for the outside Perl module Oracle::Apache::PerlSection, which PerlParser (004_oracle,
# apache parser) loads to run the code of a <Perl> section. directives() turns the variables that
# the code set in a package into httpd directives: a scalar gives "Name value", an array gives
# "Name v1 v2 ..." (an array of arrays one line per inner array), a hash gives one container
# "<Name key> ... </Name>" per key, whose inner hash is read the same way.
package Oracle::Apache::PerlSection;
use strict;
use warnings;

sub directives {
    my ($class, $package) = @_;
    no strict 'refs';
    my $table = \%{"${package}::"};
    my $out = '';
    for my $name (sort keys %$table) {
        next if $name =~ /::$/ || $name =~ /^(BEGIN|END|ISA|__ANON__)$/;
        my $glob = \$table->{$name};
        next unless ref($glob) eq 'GLOB';
        my $scalar = *{$glob}{SCALAR};
        $out .= "$name $$scalar\n" if defined $$scalar;
        my $array = *{$glob}{ARRAY};
        $out .= _array($name, $array) if $array && @$array;
        my $hash = *{$glob}{HASH};
        $out .= _hash($name, $hash) if $hash && %$hash;
    }
    return $out;
}

sub _array {
    my ($name, $array) = @_;
    return join('', map { "$name @$_\n" } @$array) if ref($array->[0]) eq 'ARRAY';
    return "$name @$array\n";
}

sub _hash {
    my ($name, $hash) = @_;
    my $out = '';
    for my $key (sort keys %$hash) {
        my $value = $hash->{$key};
        if (ref($value) eq 'HASH') {
            $out .= "<$name $key>\n" . _body($value) . "</$name>\n";
        } elsif (ref($value) eq 'ARRAY') {
            $out .= _array($name, [[$key, @$value]]);
        } else {
            $out .= "$name $key $value\n";
        }
    }
    return $out;
}

sub _body {
    my ($hash) = @_;
    my $out = '';
    for my $key (sort keys %$hash) {
        my $value = $hash->{$key};
        if (ref($value) eq 'HASH') { $out .= _hash($key, $value) }
        elsif (ref($value) eq 'ARRAY') { $out .= _array($key, $value) }
        else { $out .= "$key $value\n" }
    }
    return $out;
}

1;
